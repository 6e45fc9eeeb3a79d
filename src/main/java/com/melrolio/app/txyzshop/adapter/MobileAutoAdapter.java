/*
 * Drives a RecyclerView of certificate upload slots. refresh(list) installs the slots and appends
 * a blank "其它证件" slot. Tapping a row opens ChooseZjActivity with the row index and any existing
 * name and path. The chosen file comes back as a MobileCertEvent into refresh(event), which writes
 * it into that slot. Filling the last slot appends another blank one. getCertInfo turns the filled
 * slots, except the trailing one, into a JSON array string, or returns "" when the first slot has
 * no file.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.ChooseZjActivity;
import com.melrolio.app.txyzshop.event.MobileCertEvent;
import com.melrolio.app.txyzshop.model.CertNameDto;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobileAutoAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; after refresh(list) with a non-empty list, and after each fill of the
     * last slot, the final entry is a blank slot with only a file name.
     */
    private List<CertNameDto> mCertNameDtos;
    private Context mContext;

    public MobileAutoAdapter(Context context) {
        mContext = context;
    }

    public void refresh(List<CertNameDto> list) {
        mCertNameDtos = list;
        // A null or empty list gets no trailing slot, so the view shows no rows at all.
        if (mCertNameDtos != null && mCertNameDtos.size() > 0) {
            CertNameDto certNameDto = new CertNameDto();
            certNameDto.setFilename("其它证件");
            mCertNameDtos.add(certNameDto);
        }
        notifyDataSetChanged();
    }

    /**
     * The loop stops one short of the end to skip the trailing slot. Example: 3 certificates plus
     * the blank slot makes 4 entries, so i runs 0 to 2.
     */
    public String getCertInfo() {
        JSONArray mjsondata = new JSONArray();
        boolean flg = false;
        for (int i = 0; i < mCertNameDtos.size() -1; i++) {
            CertNameDto dto = mCertNameDtos.get(i);
            JSONObject sonObj = new JSONObject();
            // The first slot is required: with an empty path the loop stops and the method returns
            // "" instead of partial JSON.
            if (i == 0) {
                // the first certificate is required
                if (dto.getFilepath() == null || dto.getFilepath().length() <= 0) {
                    flg = true;
                    break;
                }
                try {
                    sonObj.put("filename", dto.getFilename());
                    sonObj.put("filepath", dto.getFilepath());
                    sonObj.put("type", dto.getType());
                    mjsondata.put(sonObj);
                } catch (Exception ex) {

                }
            } else {
                // Later slots without a file are skipped. Example: slots 0 and 2 filled and slot 1
                // empty give an array of two objects.
                if (dto.getFilepath() == null || dto.getFilepath().length() <= 0) {
                    continue;
                }
                try {
                    sonObj.put("filename", dto.getFilename());
                    sonObj.put("filepath", dto.getFilepath());
                    sonObj.put("type", dto.getType());
                    mjsondata.put(sonObj);
                } catch (Exception ex) {

                }
            }
        }
        if (flg) {
            return "";
        }
        return mjsondata.toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mobileauto_item, parent, false);
        return new MyOrderHolder(view);
    }

    /**
     * A null event or an index outside 0 to getItemCount()-1 changes nothing except a redraw.
     */
    public void refresh(MobileCertEvent event) {
        if (event != null && (event.getIndex() > -1) && (event.getIndex() < getItemCount())) {
            mCertNameDtos.get(event.getIndex()).setFilepath(event.getfilepath());
            // Slots above index 2 take their name and type from the event, with type stored as a
            // string of the event type plus 3. Example: event type 1 gives "4". Slots 0 to 2 keep
            // their existing name and type.
            if (event.getIndex() > 2){
                mCertNameDtos.get(event.getIndex()).setFilename(event.getName());
                mCertNameDtos.get(event.getIndex()).setType(""+(event.getType()+3));
            }
            // Filling the last slot appends a new blank one. Example: 4 entries and event index 3
            // give 5 entries.
            if (event.getIndex() == getItemCount() - 1){
                CertNameDto certNameDto = new CertNameDto();
                certNameDto.setFilename("其它证件");
                mCertNameDtos.add(certNameDto);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCertNameDtos != null ? mCertNameDtos.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderHolder myOrderHolder = (MyOrderHolder) holder;
        // Saved on the holder so its click listener, set once in the constructor, uses the row's
        // current position after rebinding.
        myOrderHolder.position = position;
        CertNameDto dto = mCertNameDtos.get(position);
        myOrderHolder.mtxt_name.setText(dto.getFilename());
        myOrderHolder.imgsya.setText("立即上传");
        // A non-empty path is loaded as the image URI; otherwise a bundled resource is shown.
        if (!TextUtils.isEmpty(dto.getFilepath())) {
            myOrderHolder.mimage_teamurl.setImageURI(Uri.parse(dto.getFilepath()));
        } else {
            // placeholder image from the app's resources
            Uri imageUrl = Uri.parse("android.resource://" + mContext.getPackageName() + "/2131623975");
            myOrderHolder.mimage_teamurl.setImageURI(imageUrl);
        }
        // The type label appears only on the first, required row.
        if (position == 0) {
            myOrderHolder.mtxt_type.setVisibility(View.VISIBLE);
        } else {
            myOrderHolder.mtxt_type.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views and its current position; the click listener reads the shared list at
     * that position when tapped.
     */
    class MyOrderHolder extends RecyclerView.ViewHolder {

        private TextView imgsya;
        private TextView mtxt_type;
        private TextView mtxt_name;
        private SimpleDraweeView mimage_teamurl;
        private RelativeLayout mrelaybg;
        private int position;

        public MyOrderHolder(View itemView) {
            super(itemView);
            mrelaybg = (RelativeLayout)itemView.findViewById(R.id.mrelaybg);
            mtxt_name = (TextView)itemView.findViewById(R.id.mtxt_name);
            imgsya = (TextView)itemView.findViewById(R.id.imgsya);
            mtxt_type = (TextView)itemView.findViewById(R.id.mtxt_type);
            mimage_teamurl = (SimpleDraweeView)itemView.findViewById(R.id.mimage_teamurl);
            mrelaybg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ChooseZjActivity.class);
                    // The index is sent as a string, which refresh(event) later compares against
                    // the list bounds.
                    intent.putExtra("index", ""+position);
                    // A filled slot opens in "upd" mode with its name, path and an imgid of 0; an
                    // empty one opens in "new" mode.
                    if (mCertNameDtos.get(position).getFilepath() != null && mCertNameDtos.get(position).getFilepath().length() > 0){
                        intent.putExtra("flg", "upd");
                        intent.putExtra("name", mCertNameDtos.get(position).getFilename());
                        intent.putExtra("path", mCertNameDtos.get(position).getFilepath());
                        intent.putExtra("imgid", 0);
                    }else {
                        intent.putExtra("flg", "new");
                        // Slots above index 2 get an empty name, since their name is set later
                        // from the returned event.
                        if (position > 2){
                            intent.putExtra("name", "");
                        }else{
                            intent.putExtra("name", mCertNameDtos.get(position).getFilename());
                        }
                    }
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
