package com.ixlalia

/**
 * Outbound link context for the AWS match facts page.
 */
val awsMatchFactsLinkContext = OutboundLinkContext("aws_match_facts")
/**
 * Outbound link context for the tickets page.
 */
val ticketsLinkContext = OutboundLinkContext("tickets")
