package com.privorix.xfindbrowser.event;

/**
 * 浏览设置已更改的事件
 */
public class SettingChangeEvent {
}
