package com.dalrizo.commonbase.sty_model.sty_login;

import com.dalrizo.commonbase.sty_net.NetUser;

/**
 * 登录实体类
 */
public final class STY_Login extends NetUser.ResponseLoginAccount {
}
