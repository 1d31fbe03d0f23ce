/*
 * Shows one channel cover image, picked by index from the channel list inside a serializable
 * HuoQuSouSuoZiYuanEntity, and opens Activity_Channel_Detail for that channel on tap. newInstance
 * packs the index and the entity into the arguments Bundle, onCreate unpacks them into fields, and
 * onCreateView reads those fields to load the image and build the click handler. onClickLastButOne
 * sets a flag that changes which entry the next tap opens.
 */
package com.talretix.preparationtools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talretix.preparationtools.R;
import com.talretix.preparationtools.activity.Activity_Channel_Detail;
import com.talretix.preparationtools.entity.HuoQuSouSuoZiYuanEntity;
import com.squareup.picasso.Picasso;

public class ChannelBannerFragment extends Fragment {
    // Store instance variables
    private int mNum;
    /**
     * Bundle key for the entity. The "num" key is written as a literal in both newInstance and
     * onCreate, so the two must stay in step.
     */
    private static String PINDAOENTITY ="pindaoentity";

    private HuoQuSouSuoZiYuanEntity huoQuSouSuoZiYuanEntity;

    /**
     * Set only through onClickLastButOne and cleared by the next tap; it diverts that tap to the
     * second-to-last list entry.
     */
    private boolean isClickLastPic =false;

    // newInstance constructor for creating fragment with arguments
    public static ChannelBannerFragment newInstance(int num, HuoQuSouSuoZiYuanEntity pindaoEntity) {
        ChannelBannerFragment fragmentFirstPage = new ChannelBannerFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putSerializable(PINDAOENTITY,pindaoEntity);
        fragmentFirstPage.setArguments(args);
        return fragmentFirstPage;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index into getPinDaoList(); it is 1 when the fragment has no arguments Bundle.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        huoQuSouSuoZiYuanEntity= (HuoQuSouSuoZiYuanEntity) getArguments().getSerializable(PINDAOENTITY);
    }


    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.channelbannerfragment, null);
        //图片控件
        ImageView img = (ImageView) view.findViewById(R.id.img);
        //对应entity
        HuoQuSouSuoZiYuanEntity.PinDaoListBean pindaolistentity = huoQuSouSuoZiYuanEntity.getPinDaoList().get(mNum);
        //设置图片
        Picasso.with(getActivity())
                .load(pindaolistentity.getFengMianUrl())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .resize(200, 200).into(img);

        // The listener reads mNum at tap time, not at view creation, so changes made by earlier
        // taps carry over.
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // With the flag set the tap opens index size-2. For a 5-item list it opens index
                // 3, then clears the flag and leaves mNum at 4, the last index, for later taps.
                if (isClickLastPic) {
                    mNum =huoQuSouSuoZiYuanEntity.getPinDaoList().size()-2;
                }
                startActivity(new Intent(getActivity(), Activity_Channel_Detail.class)
                        .putExtra("pinDaoId", huoQuSouSuoZiYuanEntity.getPinDaoList().get(mNum).getPinDaoId()));

                if (isClickLastPic) {
                    isClickLastPic = false;
                    mNum =huoQuSouSuoZiYuanEntity.getPinDaoList().size()-1;
                }
            }
        });
        return view;
    }
    //点击倒数第二张图  特殊处理 给邦定的图设置这个参数
    public void onClickLastButOne(boolean isClickLast_But_One) {
        this.isClickLastPic = isClickLast_But_One;
    }
}
