package com.pridania.app.dcontrol.event;

/**
 * 抢最新录音任务
 */
public class GetLeastRecordEvent {
}
