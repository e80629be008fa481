/*
 * Footer states for a paged list, set by the BaseCommonViewModel helpers.
 */
package cn.cytaria.framework.base.type;

public enum RequestFootType {
    TYPE_NO_MORE_AND_GONE_VIEW,
    TYPE_SUCCESS,
    TYPE_ERROR,
    TYPE_NET_ERROR,
    TYPE_NO_MORE
}
