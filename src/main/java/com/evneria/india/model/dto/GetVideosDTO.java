package com.evneria.india.model.dto;

import com.evneria.india.model.Video;

import java.util.List;

/**
 * Videos DTO
 */

public class GetVideosDTO extends BaseDTO<List<Video>> {
	
}
