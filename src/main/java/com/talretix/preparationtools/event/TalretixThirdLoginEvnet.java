package com.talretix.preparationtools.event;

import com.talretix.preparationtools.entity.TalretixBaseEntitiy;

/**
 * Answer of the Talretix third-party login: code 1 with data holding the token and the user name,
 * the same shape as the token login's answer.
 */
public class TalretixThirdLoginEvnet extends TalretixBaseEntitiy {
}
