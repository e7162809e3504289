package com.vbwywhajs.iwuwuuw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarora.utyetrehsx.TEREJKXKKEF
import com.vvoiueyey.ksjehxgaa.TEREJKXKKFM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Feedback screen: sends the feedback; the server's reply message arrives in getFeedback().
 */
class TEREJKXKKKC : ViewModel() {

    private val feedback = MutableLiveData<String>()

    fun getFeedback(): LiveData<String> = feedback

    fun getFeedback(info: TEREJKXKKEF) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                feedback.value = TEREJKXKKFM(1).service.feedback(info).data
            } catch (e: Exception) {
                feedback.value = "提交失败，请检查网络"
            }
        }
    }
}
