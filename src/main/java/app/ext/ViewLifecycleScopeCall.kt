package app.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope

/** Call form of [viewLifecycleScopeOrNull], as the video screens call it. */
fun Fragment.viewLifecycleScopeOrNull(): LifecycleCoroutineScope? = viewLifecycleScopeOrNull
