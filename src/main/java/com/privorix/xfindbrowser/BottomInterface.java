/*
 * Callbacks the bottom menu dialog invokes, one per item, after it has dismissed itself.
 */
package com.privorix.xfindbrowser;

/**
 * 底部菜单各项的操作
 */
public interface BottomInterface {

    void history();

    void bookMark();

    void setting();

    void screenshot();

    void add();

    void goTop();

    void share();

    void refresh();

    void exit();
}
