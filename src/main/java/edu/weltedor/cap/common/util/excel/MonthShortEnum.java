/*
 * Maps English three-letter month abbreviations, as printed by Date.toString, to month numbers and
 * Chinese labels; ExcelHandleFactory uses it to rebuild dates as year-month-day text.
 */
package edu.weltedor.cap.common.util.excel;

public enum MonthShortEnum {
	
	   JANUARY(1, "Jan","1月"),
	    FEBRUARY(2, "Feb","2月"),
	    MARCH(3, "Mar","3月"),
	    APRIL(4, "Apr","4月"),
	    MAY(5, "May","5月"),
	    JUNE(6, "Jun","6月"),
	    JULY(7, "Jul","7月"),
	    AUGUST(8, "Aug","8月"),
	    SEPTEMBER(9, "Sep","9月"),
	    OCTOBER(10, "Oct","10月"),
	    NOVEMBER(11, "Nov","11月"),
	    DECEMBER(12, "Dec","12月");
	  	
	  	private int month;
	  	private String name;
	    private String desc;
	    
	    
	    /**
	     * Linear, case-sensitive match on the abbreviation. Anything else, null included, returns
	     * null, and callers that dereference the result then get a NullPointerException.
	     */
	    public static MonthShortEnum getMonthShortEnum(String name){
	    	for(MonthShortEnum monthShortEnum:MonthShortEnum.values()){
	    		if(monthShortEnum.name.equals(name))
	    			return monthShortEnum;
	    	}
	    	return null;
	    }
	    
	    MonthShortEnum(int month,String name, String desc) {
	    	this.month = month;
	    	this.name = name;
	        this.desc = desc;
	    }

		public int getMonth() {
			return month;
		}

		/**
		 * Setters change the single shared constant, so every later lookup and caller sees the
		 * change.
		 */
		public void setMonth(int month) {
			this.month = month;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
		
}
