/*
 * Adds a public isMore flag to a list response of CircleCommentData items.
 */
package bczp.activity.ui.circle.bean;

import cn.cytaria.framework.base.model.ListResponse;

public class CircleCommentListResponse extends ListResponse<CircleCommentData> {
    public boolean isMore;
}
