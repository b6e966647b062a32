package com.ixlalia.match.matches
