package com.lornera.wadiz.network.dto.store

/**
 * Builds a fixed response without any network call: status is the string "200", and data holds ten
 * curations. Their curationNo values run 0 through 9 and match each entry's index in the list, so
 * keep them in step if entries are added, removed or reordered. No entry sets featuredImage or
 * backgroundImage, so both are always null here, and any screen fed this value must render without
 * images. Every entry sets a keyword with only its keyword text, plus a mainCopy and a collectionKeyword.
 */
fun defaultStoreCurationDto() =
    ResponseStoreCurationDto(
        status = "200",
        data = listOf(
            StoreCurationDto(
                curationNo = 0,
                keyword = CurationKeywordDto(
                    keyword = "아늑한 나의 집"
                ),
                mainCopy = "안전하고 소중한 홈 스윗 홈",
                collectionKeyword = "2022staysafe"
            ),
            StoreCurationDto(
                curationNo = 1,
                keyword = CurationKeywordDto(
                    keyword = "나에게 집중"
                ),
                mainCopy = "오롯이 나와 마주하는 호흡의 시간",
                collectionKeyword = "2022RitualTime"
            ),
            StoreCurationDto(
                curationNo = 2,
                keyword = CurationKeywordDto(
                    keyword = "팬들의 사랑"
                ),
                mainCopy = "자신이 좋아하고 가치 있다고 여기는 대상에게 아낌없이 투자하는 팬슈머",
                collectionKeyword = "2022FandomPower"
            ),
            StoreCurationDto(
                curationNo = 3,
                keyword = CurationKeywordDto(
                    keyword = "푸른 지구의 함께"
                ),
                mainCopy = "집에서 보내는 시간이 길어지며 안전한 집에 대한 관심/소비가 늘어나는 추세",
                collectionKeyword = "2022GreenaryLife"
            ),
            StoreCurationDto(
                curationNo = 4,
                keyword = CurationKeywordDto(
                    keyword = "나도 크리에이터"
                ),
                mainCopy = "누구나 자신이 가진 창조 DNA를 개발하고 표현할 수 있게 된 세상",
                collectionKeyword = "2022GeneralCreator"
            ),
            StoreCurationDto(
                curationNo = 5,
                keyword = CurationKeywordDto(
                    keyword = "끝없는 배움"
                ),
                mainCopy = "부지런한, 모범이 되는, 바람직한 인생을 위해 꾸준한 자기개발을 지속하며 성취감과 활력을 얻는 흐름",
                collectionKeyword = "2022EndlessLearning"
            ),
            StoreCurationDto(
                curationNo = 6,
                keyword = CurationKeywordDto(
                    keyword = "다른 차원의 기술"
                ),
                mainCopy = "기술의 발전은 시공간을 넘어 가상의 세계로 그 범위를 확장시켰고, 그 영향으로 다른 차원의 넓은 세상을 경험",
                collectionKeyword = "2022VirtualTech"
            ),
            StoreCurationDto(
                curationNo = 7,
                keyword = CurationKeywordDto(
                    keyword = "함께 더 멀리"
                ),
                mainCopy = "자신의 신념과 가치에 따라 삶을 디자인한 사람들과 함께 만드는 따뜻한 세상",
                collectionKeyword = "2022BetterTogether"
            ),
            StoreCurationDto(
                curationNo = 8,
                keyword = CurationKeywordDto(
                    keyword = "건강한 몸과 마음"
                ),
                mainCopy = "바쁜 일상 생활로 무너지기 쉬운 건강을 즐거운 마음으로 관리하는 트렌드",
                collectionKeyword = "2022HealthyPleasure"
            ),
            StoreCurationDto(
                curationNo = 9,
                keyword = CurationKeywordDto(
                    keyword = "일상 속 행복"
                ),
                mainCopy = "유래 없는 전염병으로 인해 흔들렸던 일상의 소중함을 깨닫고 평범한 하루의 소중함을 실감하게 된 트렌드",
                collectionKeyword = "2022DailyHappiness"
            ),
        )
    )
