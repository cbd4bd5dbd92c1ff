package readers

/** A reader's sample outputs. */
class ViewHolderData(val outputs: List<SampleOutput>)
