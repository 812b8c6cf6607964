package com.syvetor.yyw.notification.payload;

/**
 * 通用通知栏数据
 */
public class NotificationPayload {
    public String title; // 通知栏标题
    public String content; // 通知栏内容
    public String actionText; // 通知栏按钮文本
}
