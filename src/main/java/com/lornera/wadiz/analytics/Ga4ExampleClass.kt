/*
 * Shows two ways to send analytics through the injected WadizTracer: tracing a click on sample
 * ecommerce data, and building an event tag, converting it to a Firebase model and tracing it.
 */
package com.lornera.wadiz.analytics

class Ga4ExampleClass(private val tracer: WadizTracer) {

    fun clickProject(item: Ga4EcommerceData) {
        // Each click makes two tracking calls: this one passes 0, and the next goes through
        // clickTraceModel, which passes 3.
        tracer.tracking(item.createClickTraceModels(0, "/web/main"))
        tracer.tracking(item.clickTraceModel)
    }

    fun uaEvent() {
        val uaModel =
            Ga4Tag()
                .action("action")
                .label("label")
                .value("value")
                .category("category")
                .asFireBaseModel()

        tracer.tracking(TraceModel(firebaseModel = uaModel))
    }

    /**
     * isAd defaults from adCreativeId: the default null gives false, and any non-null id gives
     * true, unless isAd is passed.
     */
    data class Ga4EcommerceData(
        override val adCreativeId: String? = null,
        override val sectionCode: String? = "sectionCode",
        override val promotionId: String? = "title",
        override val id: Long? = 0L,
        override val title: String? = "title",
        override val linkUrl: String? = "/web/campaign/detail/292710",
        override val makerName: String? = "메이커 명",
        override val isAd: Boolean = adCreativeId != null,
        override val categoryCode: String? = "B201",
        override val projectType: String = "PREORDER",
        override val isSuperMaker: Boolean? = false,
        override val itemListId: String? = "홈_실시간_랭킹"
    ) : EcommerceDataInterface {
        /**
         * Both getters rebuild their lists on every read; nothing is cached.
         */
        override val clickTraceModel: List<TraceModel>
            get() = createClickTraceModels(3, "/web/main")
        override val impressionTraceModel: List<TraceModel>?
            get() = createImpressionTraceModels(3, "/web/main")
    }
}
