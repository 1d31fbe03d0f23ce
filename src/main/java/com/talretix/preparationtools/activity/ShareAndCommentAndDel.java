/*
 * Declares callbacks for sharing, commenting on and deleting list items, each identified by its
 * position and order data.
 */
package com.talretix.preparationtools.activity;

import com.talretix.preparationtools.entity.AllOrderEntity;

/**
 * 分享 评论的接口
 */
interface ShareAndCommentAndDel {

    /**
     * 分享课堂
     */
    void share(int pos, String title, String photo, String imgPath, String url);

    /**
     * 评论课堂
     */
    void comment(int position, String orderId, int position_4_share_and_comment);

    void delete(int position, AllOrderEntity.ListEntity entity);
}
