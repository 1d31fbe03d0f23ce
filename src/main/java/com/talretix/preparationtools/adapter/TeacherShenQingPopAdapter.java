/*
 * Lists plain strings in a popup and reports which one was tapped. A single type code, set with
 * the data, goes back with every click, so the caller can tell which list the choice came from.
 */
package com.talretix.preparationtools.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.preparationtools.R;

import java.util.List;

public class TeacherShenQingPopAdapter  extends RecyclerView.Adapter {

    private List<String> list ;
    private Context mContext;
    /**
     * When null, clicks are ignored.
     */
    private SeletTextShenQingTeacherLinsenner mSeletTextShenQingTeacherLinsenner;
    private int type;

    public TeacherShenQingPopAdapter(Context context){
          this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_shenqing_pop_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final Holder holder1 = (Holder) holder;

       // `setDatList` must run before the RecyclerView binds or counts rows, since `list` is read
       // without a null check.
       final  String  s = list.get(position);
        holder1.name.setText(s);
        holder1.mRelativeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSeletTextShenQingTeacherLinsenner != null){

                    // The type passed back is the one from the latest `setDatList` call; it is the
                    // same for every row.
                    mSeletTextShenQingTeacherLinsenner.seletText(s,type);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list and type together, then refreshes all rows.
     */
    public void setDatList(List<String> mData,int type){
        this.type = type;
        this.list = mData;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder{
        public TextView name;
        public RelativeLayout mRelativeItem;

        public Holder(View itemView){
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_pop_name);
            mRelativeItem = (RelativeLayout) itemView.findViewById(R.id.rl_click_item);
        }
    }




    public interface SeletTextShenQingTeacherLinsenner{
        void seletText(String text,int tpye);
    }


    public void setmSeletTextShenQingTeacherLinsenner(SeletTextShenQingTeacherLinsenner mSeletTextShenQingTeacherLinsenner) {
        this.mSeletTextShenQingTeacherLinsenner = mSeletTextShenQingTeacherLinsenner;
    }

}
