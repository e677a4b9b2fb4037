/*
 * Renders category titles from WallpaperEntity classes values, mapping the two reserved keys
 * vtbHot and vtbAll to fixed labels and trimming a trailing two-character suffix from the rest.
 * The row whose position equals selePosition gets orange 16 sp text, while all others get grey 14
 * sp text.
 */
package com.prilania.vtbwallpapertwo.ui.adapter;

import android.content.Context;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.base.MyRecylerViewHolder;
import com.prilania.vtbwallpapertwo.R;
import com.prilania.vtbwallpapertwo.entitys.WallpaperEntity;

import java.util.List;

public class WallpaperTitleAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    /**
     * Starts at 0, so the first title is highlighted until a caller changes it.
     */
    private int selePosition=0;
    private Context context;

    public WallpaperTitleAdapter(Context context, List<WallpaperEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {

        String vtbClass=mDatas.get(position).getClasses();
        if (vtbClass.equals("vtbHot")){
            vtbClass="热门搜索";
            holder.setText(R.id.tv_list_title, vtbClass);
        }else if (vtbClass.equals("vtbAll")){
            vtbClass="全部";
            holder.setText(R.id.tv_list_title, vtbClass);
        }else{
            if (vtbClass.endsWith("系列")){
                // Removes the two-character 系列 suffix, so X系列 is shown as X.
                vtbClass=vtbClass.substring(0,vtbClass.length()-2);
            }
            holder.setText(R.id.tv_list_title, vtbClass);
        }
        if (selePosition==position){
            holder.setTextColor(R.id.tv_list_title,context.getResources().getColor(R.color.colorOrangeF97));
            holder.getTextView(R.id.tv_list_title).setTextSize(16);
        }else{
            holder.setTextColor(R.id.tv_list_title,context.getResources().getColor(R.color.colorGrey999));
            holder.getTextView(R.id.tv_list_title).setTextSize(14);
        }
    }


    /**
     * Only stores the index; the highlight moves once the adapter's rows are rebound, for example
     * by notifyDataSetChanged.
     */
    public void setSelePosition(int po){
        selePosition=po;
    }

}
