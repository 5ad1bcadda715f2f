/*
 * Shows contacts as rows with a name, a short name or avatar, a checkbox and a share button.
 * Checkbox choices are tracked by row position in mSelectData. A contact whose uid has data and is
 * not "0" gets the avatar and a grey share button with no action. Any other contact gets the short
 * name and a themed share button that passes its tel to the activity's smsData. showSelect decides
 * whether checkboxes appear at all.
 */
package com.teldevo.kuaitao.myadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myactivity.ContactsActivity;
import com.teldevo.kuaitao.mybean.ContactInfo;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 通讯录联系人列表Adapter
 */
public class ContactAdapter extends BaseAdapter {
    /**
     * Read on each getView, so a change shows only after rows are redrawn, for example through
     * notifyDataSetChanged.
     */
    public boolean showSelect = false;
    private ContactsActivity mContactsActivity;
    private List<ContactInfo> data;
    /**
     * Keys are row positions, not contacts, so a choice sticks to an index. A missing key counts
     * as unchecked.
     */
    public Map<Integer, Boolean> mSelectData = new HashMap<>();


    public ContactAdapter(ContactsActivity mContactsActivity, List<ContactInfo> data) {
        // With null data neither field is set, and the adapter reports zero rows.
        if (data != null) {
            this.mContactsActivity = mContactsActivity;
            this.data = data;
        }
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mContactsActivity, R.layout.item_list_new_friends, null);
            holder = new Holder();
            holder.cb_select = (CheckBox) convertView.findViewById(R.id.cb_select);
            holder.tv_jiancheng = (TextView) convertView.findViewById(R.id.tv_jiancheng);
            holder.iv_user_icon = (ImageView) convertView.findViewById(R.id.iv_user_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // containsKey comes first because get on a missing key returns null, and unboxing that
        // null would throw.
        if (mSelectData.containsKey(pos) && mSelectData.get(pos)) {
            holder.cb_select.setChecked(true);
        } else {
            holder.cb_select.setChecked(false);
        }
        final Holder mHolder = holder;


        holder.cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so its new checked state is what gets
                // stored for this position.
                if (mHolder.cb_select.isChecked()) {
                    mSelectData.put(pos, true);
                } else {
                    mSelectData.put(pos, false);
                }
            }
        });


        holder.tv_name.setText(data.get(pos).getUname());

        String username = data.get(pos).getUname();
        String shortname = username;
        // Names of three or more characters are cut to their last two, e.g. "ABCD" becomes "CD".
        // Shorter, empty or null names are shown as they are.
        if (JudgeStringUtil.isHasData(shortname) && shortname.length() >= 3) {
            shortname = shortname.substring(shortname.length() - 2);
        }
        holder.tv_jiancheng.setText(shortname);

        if (JudgeStringUtil.isHasData(data.get(pos).getUid()) && !data.get(pos).getUid().equals("0")) {
            // For these contacts the checkbox is INVISIBLE in select mode, so it still takes its
            // space, and GONE otherwise.
            if (showSelect) {
                holder.cb_select.setVisibility(View.INVISIBLE);
            } else {
                holder.cb_select.setVisibility(View.GONE);
            }
            holder.tv_jiancheng.setVisibility(View.GONE);
            holder.iv_user_icon.setVisibility(View.VISIBLE);
            MyFunc.displayImage(data.get(pos).getAvatar(), holder.iv_user_icon);
            holder.tv_share.setTextColor(mContactsActivity.getResources().getColor(R.color.grey_999));
            holder.tv_share.setBackgroundResource(R.drawable.frame_gray_border_10_radius);
            // The listener is cleared because a recycled row may still carry one set in the other
            // branch.
            holder.tv_share.setOnClickListener(null);
        } else {
            if (showSelect) {
                holder.cb_select.setVisibility(View.VISIBLE);
            } else {
                holder.cb_select.setVisibility(View.GONE);
            }
            holder.tv_jiancheng.setVisibility(View.VISIBLE);
            holder.iv_user_icon.setVisibility(View.GONE);
            holder.tv_share.setTextColor(mContactsActivity.getResources().getColor(R.color.white));
            holder.tv_share.setBackgroundResource(R.drawable.btn_bg_theme);
            holder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.forbidDoubleClick(v);
                    mContactsActivity.smsData(data.get(pos).getTel());

                }
            });
        }

        return convertView;
    }

    class Holder {
        CheckBox cb_select;
        TextView tv_jiancheng;
        ImageView iv_user_icon;
        TextView tv_name;
        TextView tv_share;
    }
}
