package workruntime

/** The work runtime's settings. */
class Configuration(val tracer: Tracer = Tracer())
