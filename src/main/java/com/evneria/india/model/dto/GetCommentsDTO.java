package com.evneria.india.model.dto;

import com.evneria.india.model.Comment;

import java.util.List;

/**
 * Comments DTO
 */

public class GetCommentsDTO extends BaseDTO<List<Comment>> {
	
}
