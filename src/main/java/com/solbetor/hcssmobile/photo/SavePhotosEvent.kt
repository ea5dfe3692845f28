package com.solbetor.hcssmobile.photo

/** Posted by PhotoActivity when the user chooses to save (send) the job's changed photos. */
class SavePhotosEvent
