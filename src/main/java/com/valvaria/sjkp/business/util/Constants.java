/*
 * Holds app-wide constants: numeric work-section codes, a page size, a temporary folder path on
 * external storage and the privacy policy address.
 */
package com.valvaria.sjkp.business.util;

import android.os.Environment;

/**
 * The work type codes are distinct consecutive integers from 1 to 12, so any new code needs an
 * unused value.
 */
public class Constants {

  // 工作-智能执法-执法日志
  public static final int WORK_TYPE_ENFORCE_LAW_LOG = 1;
  // 工作-智能执法-行政案件
  public static final int WORK_TYPE_ENFORCE_LAW_CASE = 2;
  // 工作-智能执法-专家信息
  public static final int WORK_TYPE_ENFORCE_LAW_EXPERTS = 3;
  // 工作-智能执法-装备分析
  public static final int WORK_TYPE_ENFORCE_LAW_EQUIPMENT = 4;
  // 工作-智能执法-团队情况
  public static final int WORK_TYPE_ENFORCE_LAW_TEAM = 5;
  //工作-智能执法-执法分析
  public static final int WORK_TYPE_ENFORCE_LAW_ANALYSIS = 6;
  //法制
  public static final int WORK_TYPE_LAW = 7;
  //工作动态
  public static final int WORK_TYPE_WORK_DYNAMICS = 8;
  //人员动态
  public static final int WORK_TYPE_PERSONNEL_DYNAMICS = 9;
  //视频排查
  public static final int WORK_TYPE_VIDEO_SURVEILLANCE = 10;
  //视频会议
  public static final int WORK_TYPE_VIDEOCONFERENCING = 11;
  //工作-更多
  public static final int WORK_TYPE_MORE = 12;

  /**
   * Page size of 10.
   */
  public static final int PAGE_NUM = 10;

  /**
   * Built once when the class is first loaded by appending /temp to the external storage root, so
   * a root of R gives R/temp.
   */
  public static final String SD_TEMP_FILE_PATH = Environment.getExternalStorageDirectory() + "/temp";

  //隐私政策
  public static final String PRIVACY_POLICY_URL = "https://privacy.example/docs/privacy_files/sjyp/xiaomi/privacy.html";
}
