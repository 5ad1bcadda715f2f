/*
 * Fills one list row per DataListBean item for the activity. Each row gets the first shop photo,
 * like count, grade, distance, address, a row of colored label tabs, an optional text line, and
 * original and present prices. Child views are found once per inflated row and cached in a Holder
 * set as the row's tag. Because rows are recycled, every view is set again or reset on each
 * getView call. Tapping a row opens ActZhouBianDetailActivity with the item's cid.
 */
package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;

import java.util.List;

public class ZhouBianAdapter extends BaseAdapter
{

    /**
     * The list is held by reference from the constructor. With null input neither this nor the
     * activity is assigned, so getCount reports zero rows.
     */
    public List<ZhouBianDataListBean.DataListBean> data;
    public ActZhouBianShangJiaActivity mActZhouBianShangJiaActivity;


    public ZhouBianAdapter(ActZhouBianShangJiaActivity mActZhouBianShangJiaActivity, List<ZhouBianDataListBean.DataListBean> data)
    {
        if (data != null)
        {
            this.mActZhouBianShangJiaActivity = mActZhouBianShangJiaActivity;
            this.data = data;
        }
    }


    @Override
    public int getCount()
    {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is the position itself, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent)
    {
        Holder holder;
        // A new row is inflated and its views looked up once, then kept in a Holder tagged on the
        // row. A recycled row reuses that Holder instead.
        if (convertView == null)
        {
            convertView = View.inflate(mActZhouBianShangJiaActivity, R.layout.item_zhoubian_list_layout, null);
            holder = new Holder();
            holder.layout_root = (LinearLayout) convertView.findViewById(R.id.layout_root);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_01 = (TextView) convertView.findViewById(R.id.tv_01);
            holder.tv_02 = (TextView) convertView.findViewById(R.id.tv_02);
            holder.tv_03 = (TextView) convertView.findViewById(R.id.tv_03);
            holder.tv_04 = (TextView) convertView.findViewById(R.id.tv_04);
            holder.tab_root_layout = (LinearLayout) convertView.findViewById(R.id.tab_root_layout);
            holder.layout_05 = (LinearLayout) convertView.findViewById(R.id.layout_05);
            holder.tv_05 = (TextView) convertView.findViewById(R.id.tv_05);
            holder.tv_06 = (TextView) convertView.findViewById(R.id.tv_06);
            holder.tv_07 = (TextView) convertView.findViewById(R.id.tv_07);
            convertView.setTag(holder);
        } else
        {
            holder = (Holder) convertView.getTag();
        }

        // The image comes from the first shop photo's recommend_img. With no commodity or no
        // photos, the missing-image drawable is set directly, which also clears a picture left on
        // a recycled row.
        if (data.get(pos).getCommodity() != null && JudgeArrayUtil.isHasData(data.get(pos).getCommodity().getShop_photo()))
        {
            MyFunc.displayImage(data.get(pos).getCommodity().getShop_photo().get(0).getRecommend_img(), holder.iv_img, R.drawable.default_loading_square_img, R.drawable.default_null_square_img);
        } else
        {
            holder.iv_img.setImageResource(R.drawable.default_null_square_img);
        }

        // Texts are set on every call so a recycled row never shows the previous item's values.
        // Distance is printed as received, with a km suffix.
        holder.tv_01.setText(data.get(pos).getFabulous_number() + "人点赞");
        holder.tv_02.setText(data.get(pos).getGrade());
        holder.tv_03.setText("距你" + data.get(pos).getDistance() + "km");
        holder.tv_04.setText("  |  " + data.get(pos).getAddress());

        // Tabs from the row's previous item are removed first, since a recycled row keeps the
        // views it was given.
        holder.tab_root_layout.removeAllViews();
        if (data.get(pos).getCommodity() != null && JudgeArrayUtil.isHasData(data.get(pos).getCommodity().getLabel()))
        {
            // A commodity whose label list is null or empty gets no tabs.
            for (int i = 0; i < data.get(pos).getCommodity().getLabel().size(); i++)
            {
                View item = View.inflate(mActZhouBianShangJiaActivity, R.layout.item_zhoubian_list_item_tab, null);
                LinearLayout layout = (LinearLayout) item.findViewById(R.id.tabLayout);
                TextView title = (TextView) item.findViewById(R.id.tv_title);
                title.setText(data.get(pos).getCommodity().getLabel().get(i).getOrdinary_label());
                // An Is_fill of "1" gives a filled tab, with white text on the label color. Any
                // other value, including null or empty, gives label-colored text on white. In both
                // cases the outer tabLayout gets the label color.
                if (JudgeStringUtil.isHasData(data.get(pos).getCommodity().getLabel().get(i).getIs_fill()) && data.get(pos).getCommodity().getLabel().get(i).getIs_fill().equals("1"))
                {
                    title.setTextColor(mActZhouBianShangJiaActivity.getResources().getColor(R.color.white));
                    // The color field is expected as hex digits without '#', e.g. "FF5500" becomes
                    // "#FF5500". Color.parseColor throws IllegalArgumentException on anything it
                    // cannot parse.
                    title.setBackgroundColor(Color.parseColor("#" + data.get(pos).getCommodity().getLabel().get(i).getColor()));
                    layout.setBackgroundColor(Color.parseColor("#" + data.get(pos).getCommodity().getLabel().get(i).getColor()));
                } else
                {
                    title.setTextColor(Color.parseColor("#" + data.get(pos).getCommodity().getLabel().get(i).getColor()));
                    title.setBackgroundColor(mActZhouBianShangJiaActivity.getResources().getColor(R.color.white));
                    layout.setBackgroundColor(Color.parseColor("#" + data.get(pos).getCommodity().getLabel().get(i).getColor()));

                }
                holder.tab_root_layout.addView(item);
            }
        }

        // The text line is hidden and emptied first, so a recycled row keeps no old text when this
        // item has none.
        holder.layout_05.setVisibility(View.GONE);
        holder.tv_05.setText("");
        if (data.get(pos).getCommodity() != null && JudgeStringUtil.isHasData(data.get(pos).getCommodity().getTv()))
        {
            holder.layout_05.setVisibility(View.VISIBLE);
            holder.tv_05.setText(data.get(pos).getCommodity().getTv());
            holder.tv_05.requestFocus();
            holder.tv_05.setSelected(true);
        }

        // Each price view is shown only when its string has data and hidden otherwise, so a
        // recycled row cannot keep the previous item's price. The original price is prefixed with
        // ¥ and struck through.
        if (data.get(pos).getCommodity() != null && JudgeStringUtil.isHasData(data.get(pos).getCommodity().getOriginal_price()))
        {
            holder.tv_06.setVisibility(View.VISIBLE);
            holder.tv_06.setText("¥" + data.get(pos).getCommodity().getOriginal_price());
            holder.tv_06.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_06.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else
        {
            holder.tv_06.setVisibility(View.GONE);
        }

        if (data.get(pos).getCommodity() != null && JudgeStringUtil.isHasData(data.get(pos).getCommodity().getPresent_price()))
        {
            holder.tv_07.setVisibility(View.VISIBLE);
            holder.tv_07.setText("¥" + data.get(pos).getCommodity().getPresent_price());
        } else
        {
            holder.tv_07.setVisibility(View.GONE);
        }

        // The listener is set again on every call because it captures pos, and a recycled row now
        // stands for another position.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ActZhouBianDetailActivity.start(mActZhouBianShangJiaActivity, data.get(pos).getCid());
            }
        });


        return convertView;
    }

    /**
     * Cached child views of one row, stored as the row's tag so findViewById runs once per
     * inflated row.
     */
    class Holder
    {
        LinearLayout layout_root;
        ImageView iv_img;
        TextView tv_01;
        TextView tv_02;
        TextView tv_03;
        TextView tv_04;
        LinearLayout tab_root_layout;
        LinearLayout layout_05;
        TextView tv_05;
        TextView tv_06;
        TextView tv_07;
    }

}
