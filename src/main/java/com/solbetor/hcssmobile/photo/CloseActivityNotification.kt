package com.solbetor.hcssmobile.photo

/** Posted by PhotoActivity when the user leaves the photos without saving their changes. */
class CloseActivityNotification
