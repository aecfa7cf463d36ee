package com.huawei.hms.ads;

import java.util.List;

/**
 * Stand-in for the HMS Ads request (not served by any reachable registry).
 */
public class AdParam {
    private final List<Integer> detailedCreativeTypeList;

    private AdParam(List<Integer> detailedCreativeTypeList) {
        this.detailedCreativeTypeList = detailedCreativeTypeList;
    }

    public List<Integer> getDetailedCreativeTypeList() {
        return detailedCreativeTypeList;
    }

    public static final class ErrorCode {
        public static final int INVALID_REQUEST = 1;
    }

    /**
     * Sets only creative types here; the HMS builder takes more request options.
     */
    public static final class Builder {
        private List<Integer> detailedCreativeTypeList;

        public Builder setDetailedCreativeTypeList(List<Integer> detailedCreativeTypeList) {
            this.detailedCreativeTypeList = detailedCreativeTypeList;
            return this;
        }

        public AdParam build() {
            return new AdParam(detailedCreativeTypeList);
        }
    }
}
