package com.evneria.india.model.dto;

/**
 * The payload is typed Object, so callers must inspect or cast it themselves.
 */
public class SendNotificationStatusDTO extends BaseDTO<Object>
{
}
