package com.ixlalia.model

/**
  Used as base for implementing our own models.
  */
abstract class BaseModel
