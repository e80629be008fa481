// Stand-in for Baidu map's coordinate types (com.baidu.mapapi.CoordType), which no registry serves.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
