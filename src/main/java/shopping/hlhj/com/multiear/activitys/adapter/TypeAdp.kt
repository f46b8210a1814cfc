/*
 * Shows each string in the itemType text view of type_item, setting the same light text color on
 * every bind.
 */
package shopping.hlhj.com.multiear.activitys.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import shopping.hlhj.com.multiear.R
import java.util.Random

class TypeAdp:BaseQuickAdapter<String,BaseViewHolder>{
    private val datas: ArrayList<String>
    constructor(datas:ArrayList<String>):super(R.layout.type_item,datas){
        this.datas=datas
    }

    /**
     * Parsed by Color.parseColor on every bind, so it must stay a valid hex color string.
     */
    private val textColor= "#F0F0F0"
    private val random=Random()
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val itemType=helper?.getView<TextView>(R.id.itemType)
        itemType?.setTextColor(Color.parseColor(textColor))
        itemType?.text=item
    }

}
