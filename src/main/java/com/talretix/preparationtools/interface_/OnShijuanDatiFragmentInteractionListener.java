/*
 * Each question kind has its own method; all but the last pass the question's type string, score
 * and current of total.
 */
package com.talretix.preparationtools.interface_;

import com.talretix.preparationtools.entity.MulChooseEntity;
import com.talretix.preparationtools.entity.RemMultTopicEntity;
import com.talretix.preparationtools.entity.ShiJuanTiMuInfo;

import java.util.List;

/** Answers given on one question page of a paper, handed to the answering activity. */
public interface OnShijuanDatiFragmentInteractionListener {
    void onXuanZeTiMulDone(String leixing, double score, int current, int total, List<MulChooseEntity> xuanxiang,
                           int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo);

    /**
     * The single choice arrives twice, as the int daan and as the string daanStr.
     */
    void onXuanZeTiDone(String leixing, double score, int current, int total, int daan, String daanStr,
                        int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo);

    /**
     * shiJuanTiMuInfo comes before timuPosition here, the reverse of the choice methods;
     * piGaiScore is a boxed Float and can be null.
     */
    void onJieDaDone(String leixing, double score, int current, int total, String daanStr, List<String> images,
                     String yuYinPath, ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition, Float piGaiScore, long second);

    void onSingle_Mulit_ShotAnser_Judge(List<RemMultTopicEntity> getMultList, int timuPosition);
}
