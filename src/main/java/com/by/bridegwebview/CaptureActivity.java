package com.by.bridegwebview;

/**
 * 扫码界面
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
