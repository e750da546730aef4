/*
 * Wraps AESCBCUtil with a fixed key and IV: getMes turns a JSONObject into URL-encoded ciphertext,
 * and getDecode undoes those steps in reverse order.
 */
package com.telnonor.common.utils

import android.util.Log
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONObject

object AESUtils {


   fun getMes(data:JSONObject):String{
       val content = AESCBCUtil.encrypt(data.toString(), "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")
       Log.e("dev------>AES加密 = ",content)
       // "+" is swapped for a marker before URL encoding; getDecode reverses it
       val contentReplace = content.replace("+","加号")
       Log.e("dev------>替换符号之后 = ",contentReplace)
       // URLEncoder.encode without a charset argument uses the platform default charset.
       val encode = URLEncoder.encode(contentReplace)
       Log.e("dev------>URL编码 = ",encode)
       return encode
   }
    fun getDecode(content:String?):String?{
        val decode = URLDecoder.decode(content)
        val message = AESCBCUtil.decrypt(decode.replace("加号","+"), "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY")
        LoggerUtils.le("RetrofitManager"+"AES解密 = ", message)
        return message
    }

}
