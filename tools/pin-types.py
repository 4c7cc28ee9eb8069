#!/usr/bin/env python3
"""aapt v1 needs attr as the first type, but the pinned ids put attr at 0x04. So every other
type gets a pinned type id too, in the free slots from 0x05 on, leaving 0x01-0x03 empty.
Args: out-file res-dir..."""
import os, re, sys

# The type ids of the hand-kept R files, kept even before their first resource is pinned.
used = {'attr': 4, 'color': 6, 'dimen': 7, 'drawable': 8, 'id': 0xa, 'layout': 0xd, 'navigation': 0x10, 'string': 0x13, 'style': 0x14}
names = {}  # type -> one resource name of that type
pinned = set()  # types that public.xml pins already
VALUE_TYPES = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'bool': 'bool', 'integer': 'integer',
               'plurals': 'plurals', 'fraction': 'fraction', 'dimen': 'dimen', 'color': 'color', 'string': 'string',
               'style': 'style', 'attr': 'attr', 'drawable': 'drawable'}
for res in sys.argv[2:]:
    for folder in sorted(os.listdir(res)):
        path = os.path.join(res, folder)
        base = folder.split('-')[0]
        for f in sorted(os.listdir(path)):
            if base != 'values':
                names.setdefault(base, os.path.splitext(os.path.splitext(f)[0])[0])
                continue
            text = open(os.path.join(path, f), encoding='utf-8').read()
            for rtype, tid in re.findall(r'<public type="(\w+)" name="[^"]+" id="0x7f(\w\w)', text):
                pinned.add(rtype)
            for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^":]+)"', text):
                if tag in VALUE_TYPES:
                    names.setdefault(VALUE_TYPES[tag], name)
            for attrs in re.findall(r'<item\s([^>]*)>', text):
                t, n = re.search(r'type="(\w+)"', attrs), re.search(r'name="([^"]+)"', attrs)
                if t and n:
                    names.setdefault(t.group(1), n.group(1))
            for name in re.findall(r'<declare-styleable[^>]*>.*?</declare-styleable>', text, re.S):
                pass
            for name in re.findall(r'<attr name="(\w+)"[^/>]*format', text):
                names.setdefault('attr', name)
free = (i for i in range(5, 0x80) if i not in used.values())
with open(sys.argv[1], 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for rtype in sorted(names):
        if rtype not in pinned:
            tid = used[rtype] if rtype in used else next(free)
            out.write('    <public type="%s" name="%s" id="0x7f%02x%04x"/>\n' % (rtype, names[rtype], tid, 0))
    out.write('</resources>\n')
