package core

/**
 * The body of calls that answer with nothing to read.
 */
class EmptyResponse
