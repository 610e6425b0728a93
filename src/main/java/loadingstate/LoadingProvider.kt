/*
 * Requires implementers to expose a mutable Boolean LiveData named loadingState.
 */
package loadingstate

import androidx.lifecycle.MutableLiveData

interface LoadingProvider {
    val loadingState: MutableLiveData<Boolean>
}
