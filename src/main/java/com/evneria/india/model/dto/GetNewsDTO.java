package com.evneria.india.model.dto;

import com.evneria.india.model.News;

import java.util.List;

/**
 * News data transfer object class.
 */

public class GetNewsDTO extends BaseDTO<List<News>> {
}
