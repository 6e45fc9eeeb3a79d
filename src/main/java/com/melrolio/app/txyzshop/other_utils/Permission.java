/*
 * Immutable value holding one permission's result: its name, whether it was granted, and whether a
 * rationale should be shown. The two-argument constructor sets the rationale flag to false.
 */
package com.melrolio.app.txyzshop.other_utils;

/**
 * 权限获取后，用来装配系统返回的数据的对象
 */

public class Permission {

    /**
     * 权限名
     */
    public final String name;

    /**
     * 权限状态，true 为通过；false 为未通过
     */
    public final boolean granted;

    /**
     * 是否应向用户说明申请该权限的理由
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) {
        this(name, granted, false);
    }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }
        if (o == null || getClass() != o.getClass()) {

            return false;
        }

        Permission that = (Permission) o;

        // Two values are equal only when both flags and the name match; a null name throws
        // NullPointerException here and in hashCode.
        if (granted != that.granted) {

            return false;
        }
        if (shouldShowRequestPermissionRationale != that.shouldShowRequestPermissionRationale) {

            return false;
        }
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Folds the flags in with factor 31, giving 961 × name hash + 31 × granted + rationale;
        // for a granted permission with no rationale that is 961h + 31.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
