package com.vbwywhajs.iwuwuuw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarora.utyetrehsx.TEREJKXKKDW
import com.quarora.utyetrehsx.TEREJKXKKDX
import com.vvoiueyey.ksjehxgaa.TEREJKXKKFM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Version check of the settings screens: the config value asked for arrives in data.
 */
class TEREJKXKKKB : ViewModel() {

    val data = MutableLiveData<TEREJKXKKDW>()

    fun getMainUpdate(request: TEREJKXKKDX) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = TEREJKXKKFM(1).service.getUpdate(request)
                if (response.code == 200 && response.data != null) {
                    data.value = response.data
                }
            } catch (e: Exception) {
            }
        }
    }
}
