package com.evlera.common.web.api;

import com.evlera.common.web.base.BaseController;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 公共基础controller，统一的requestMapping对其他controller造成版本的影响
 */
@RequestMapping("/{version}/")
public class ApiBaseController extends BaseController {

}
