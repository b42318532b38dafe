package com.fenberix.live.sdk.interfaces.logic.model;

public class Medal {

	/**
	 * 	用户yunvaId
	 */
	private Long fenberixId;
	
	/**
	 *	 勋章名称
	 */
	private String name;
	
	/**
	 *  勋章图标
	 */
	private String medalIconUrl;
	
	
	/**
	 * 当前勋章值
	 */
	private Long currentValue;
	
	
	/**
	 *	当前等级开始值
	 */
	private Long gradeStartValue;
	
	/**
	 *	当前等级结束值
	 */
	private Long gradeEndValue;
	
	/**
	 * 当前等级
	 */
	public Integer grade ;
	
	/**
	 *  勋章类型
	 */
	public String type ;
	
	/** 颜色 */
	public String color;

	/**
	 * @return the color
	 */
	public String getColor() {
		return color;
	}

	/**
	 * @param color the color to set
	 */
	public void setColor(String color) {
		this.color = color;
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.append("Medal [fenberixId=").append(fenberixId).append(", name=").append(name)
				.append(", medalIconUrl=").append(medalIconUrl).append(", currentValue=")
				.append(currentValue).append(", gradeStartValue=").append(gradeStartValue)
				.append(", gradeEndValue=").append(gradeEndValue).append(", grade=").append(grade)
				.append(", type=").append(type).append("]").toString();
	}

	/**
	 * @return the fenberixId
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * @param fenberixId the fenberixId to set
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the medalIconUrl
	 */
	public String getMedalIconUrl() {
		return medalIconUrl;
	}

	/**
	 * @param medalIconUrl the medalIconUrl to set
	 */
	public void setMedalIconUrl(String medalIconUrl) {
		this.medalIconUrl = medalIconUrl;
	}

	/**
	 * @return the currentValue
	 */
	public Long getCurrentValue() {
		return currentValue;
	}

	/**
	 * @param currentValue the currentValue to set
	 */
	public void setCurrentValue(Long currentValue) {
		this.currentValue = currentValue;
	}

	/**
	 * @return the gradeStartValue
	 */
	public Long getGradeStartValue() {
		return gradeStartValue;
	}

	/**
	 * @param gradeStartValue the gradeStartValue to set
	 */
	public void setGradeStartValue(Long gradeStartValue) {
		this.gradeStartValue = gradeStartValue;
	}

	/**
	 * @return the gradeEndValue
	 */
	public Long getGradeEndValue() {
		return gradeEndValue;
	}

	/**
	 * @param gradeEndValue the gradeEndValue to set
	 */
	public void setGradeEndValue(Long gradeEndValue) {
		this.gradeEndValue = gradeEndValue;
	}

	/**
	 * @return the grade
	 */
	public Integer getGrade() {
		// This is a wrapper, so it returns null when unset. Unboxing it to int then throws.
		return grade;
	}

	/**
	 * @param grade the grade to set
	 */
	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	
}
