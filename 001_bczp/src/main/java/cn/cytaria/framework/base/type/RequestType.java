/*
 * Page-level states that BaseCommonViewModel publishes through mRequestTypeMutableLiveData.
 */
package cn.cytaria.framework.base.type;

public enum RequestType {
    TYPE_SUCCESS, TYPE_LOADING, TYPE_ERROR, TYPE_NET_ERROR, TYPE_EMPTY, TYPE_LOCATION
}
