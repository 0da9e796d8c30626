/*
 * Plain holder for one body part's id and name, filled from bodypart rows.
 */
package me.garsavio.Common.database;

public class BodyPart {

	    /**
	     * 部位 ID。
	     */
		public int bodyPartId;
		
		/**
		 * 部位名称。
		 */
		public String bodyPartName;
	}
