package com.talretix.preparationtools.activity;

import com.talretix.preparationtools.entity.AllOrderEntity;

/**
 * 分享 评论的接口
 */
interface ShareAndCommentAndDelAll {

    /**
     * 分享课堂
     */
    void share(int position, String title, String messageText, String shareImgUrl, String coverImageUrl);

    /**
     * 评论课堂
     */
    void comment(int position, String orderId, int position_4_share_and_comment);

    /**
     * 删除课程
     */
    void delete(int position2, AllOrderEntity.ListEntity entity);
}
