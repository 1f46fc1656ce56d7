package app.cleaner.core;

public interface FileTypes {
  /**
   * Codes run from 1 to 28 with no gaps and are compared as plain ints, so each must stay unique.
   * ALL_TYPE lists every code except TYPE_RUBBISH (1), in its own order.
   */
  int TYPE_RUBBISH = 1; //系统垃圾
  int TYPE_APP_DATA = 2; //app数据
  int TYPE_WX_RUBBISH = 3; //微信垃圾
  int TYPE_WX_OTHER = 4; //微信其他垃圾
  int TYPE_WX_FRIEND = 5; //微信好友
  int TYPE_WX_FILE_IMAGE = 6;//微信收藏图片
  int TYPE_WX_FILE_VIDEO = 7;//微信收藏视频
  int TYPE_WX_FILE_EMOJI = 8;//微信收藏表情
  int TYPE_WX_FILE_AUDIO = 9;//微信收藏音频
  int TYPE_WX_FILE_SAVE_VIDEO_IMAGE = 10;//微信存储视频与图片
  int TYPE_WX_FILE_RECEIVE = 11;//微信来自好友的文件

  int TYPE_SIMILAR_PICTURE = 12;//相似图片

  int TYPE_QQ_RUBBISH = 13;//QQ垃圾文件
  int TYPE_QQ_HEAD = 14;//QQ头像
  int TYPE_QQ_IMAGE = 15;//QQ图片
  int TYPE_QQ_VIDEO = 16;//QQ视频
  int TYPE_QQ_DEEP_IMAGE = 17;////QQ深度清理 图片
  int TYPE_QQ_DEEP_VIDEO = 18;//QQ深度清理 视频
  int TYPE_QQ_DEEP_AUDIO = 19;//QQ深度清理 音频
  int TYPE_QQ_DEEP_FILE = 20;//QQ深度清理 文件

  int TYPE_APK_FILE = 21;//安装包
  int TYPE_TEMP_FILE = 22;//临时文件
  int TYPE_LOG_FILE = 23;//日志文件
  int TYPE_AD_FILE = 24; //广告文件

  int TYPE_PHONE_VIDEO_FILE = 25;//手机视频与录像
  int TYPE_PHONE_AUDIO_FILE = 26;//音频文件与录音
  int TYPE_PHONE_BIG_FILE = 27;//手机大内存文件

  /**
   * This is the highest code. A new type would take 29 and must be added to ALL_TYPE by hand if
   * scans of all types should include it.
   */
  int TYPE_PHOTO=28; //手机图片

  //所有文件类型
  Integer[] ALL_TYPE = {TYPE_APP_DATA, TYPE_APK_FILE, TYPE_TEMP_FILE, TYPE_LOG_FILE, TYPE_AD_FILE,
          TYPE_WX_RUBBISH, TYPE_WX_OTHER, TYPE_WX_FRIEND, TYPE_WX_FILE_IMAGE, TYPE_WX_FILE_VIDEO, TYPE_WX_FILE_EMOJI,
          TYPE_WX_FILE_AUDIO, TYPE_WX_FILE_SAVE_VIDEO_IMAGE, TYPE_WX_FILE_RECEIVE,
          TYPE_SIMILAR_PICTURE, TYPE_PHONE_VIDEO_FILE, TYPE_PHONE_AUDIO_FILE, TYPE_PHONE_BIG_FILE,
          TYPE_QQ_RUBBISH, TYPE_QQ_HEAD, TYPE_QQ_IMAGE, TYPE_QQ_VIDEO, TYPE_QQ_DEEP_IMAGE,
          TYPE_QQ_DEEP_VIDEO, TYPE_QQ_DEEP_AUDIO, TYPE_QQ_DEEP_FILE, TYPE_PHOTO
  };
}
