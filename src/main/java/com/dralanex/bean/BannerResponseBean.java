package com.dralanex.bean;

import java.io.Serializable;

/**
 * Answer of AuthService.getLoginBanner and InvestService.getInvestSuccessBanner, which nothing
 * calls.
 */
public class BannerResponseBean extends BaseResponseBean implements Serializable {
}
