/*
 * Writes the given CacheUtils straight into MakerQRResultFragment's cacheUtil field.
 */
package com.lornera.wadiz.view.common.createqr;

import app.cache.CacheUtils;

public final class MakerQRResultFragmentBinder {
  public static void setResultData(MakerQRResultFragment fragment, CacheUtils cacheUtil) {
    fragment.cacheUtil = cacheUtil;
  }
}
