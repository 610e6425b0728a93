package app.deeplink

import timber.log.Timber

class WzLogTagFormatter : Timber.DebugTree() {

    override fun createStackElementTag(element: StackTraceElement): String {

        // Produces a tag like "[WZ] Foo.bar(Foo.kt:12)".
        return "[WZ] ${element.fileName.replace(".kt|.java".toRegex(), "")}.${element.methodName}(${element.fileName}:${element.lineNumber})"
    }
}
