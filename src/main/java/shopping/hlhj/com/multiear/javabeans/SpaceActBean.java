/*
 * Holds a string and a numeric item type, and reports that type so a multi-type list adapter can
 * pick a layout for the item.
 */
package shopping.hlhj.com.multiear.javabeans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SpaceActBean implements MultiItemEntity {
    private String s;
    private int type;

    public SpaceActBean(String s, int type) {
        this.s = s;
        this.type = type;
    }



    @Override
    public int getItemType() {
        return type;
    }




}
