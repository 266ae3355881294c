/* Stand-in for the float-view module's player bean. */
package com.talnora.enmulti.game.bean;

public class EfunPlatformParamsBean {
	private String uname, uid, serverCode, roleId, efunRole, efunLevel, remark, creditId, timestamp, sign;
	private boolean tort, orderNumber;

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setEfunRole(String efunRole) {
		this.efunRole = efunRole;
	}

	public void setEfunLevel(String efunLevel) {
		this.efunLevel = efunLevel;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public void setTort(boolean tort) {
		this.tort = tort;
	}

	public void setOrderNumber(boolean orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
