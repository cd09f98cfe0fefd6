/*
 * Holds the store coupon screen's navigation arguments and rebuilds them from a Bundle. storeId is
 * required and must be non-null, and a missing title defaults to an empty string. Equality and
 * hashing use both fields.
 */
package app.store.coupons

import android.os.Bundle
import androidx.navigation.NavArgs

class StoreCouponsFragmentArgs(val storeId:String,val title:String?): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle:Bundle): StoreCouponsFragmentArgs{
            bundle.classLoader = StoreCouponsFragmentArgs::class.java.classLoader
            val __storeId : String?
            if(bundle.containsKey("storeId")){
                __storeId = bundle.getString("storeId")
                if(__storeId == null){
                    // A storeId key that is present but holds null is rejected just like a missing
                    // key, with its own message.
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else{
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue"
                )
            }
            val __title : String?
            if(bundle.containsKey("title")){
                // A present key can still yield null, so title may be null, unlike the
                // empty-string default used when the key is absent.
                __title=bundle.getString("title")
            } else{
                __title= ""
            }
            return StoreCouponsFragmentArgs(__storeId!!,__title)
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this===other)return true
        if(other == null||this.javaClass!==other.javaClass)return false
        other as StoreCouponsFragmentArgs
        if(this.storeId != other.storeId){
            return false
        }
        if(this.title!=other.title)return false
        return true
    }

    override fun hashCode(): Int {
        var result = storeId.hashCode()
        // Kotlin's hashCode on a nullable String gives 0 for null, so a null title still hashes.
        result=31 * result + title.hashCode()

    return result
    }
    override fun toString(): String {
        return "StoreCouponsFragmentArgs(storeId=$storeId, title=$title)"
    }
}
